package com.tallevan.grammarpractice.ui.util

import androidx.core.widget.NestedScrollView

/**
 * Watches a NestedScrollView and tells the listener whether it is scrolled away from the top,
 * once each time that changes.
 */
class NestedScrollObserver(scrollView: NestedScrollView, private val listener: Listener) {
    private var isScrolled = false

    init {
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrolled = scrollY > 0
            if (scrolled != isScrolled) {
                isScrolled = scrolled
                listener.onScrollChanged(scrolled)
            }
        })
    }

    interface Listener {
        fun onScrollChanged(isScrolled: Boolean)
    }
}
