package k.m.c

import java.lang.reflect.Array as ReflectArray

/**
 * Copies collections to arrays without trusting size: the iterator decides how many elements end
 * up in the result.
 */
object d {
  @JvmField
  val a: Array<Any?> = arrayOfNulls<Any?>(0)
  
  @JvmStatic
  fun a(c: Collection<*>): Array<Any?> {
    val s: Int = c.size
    // Empty input returns the shared empty array a, never a new one.
    if (s == 0) return a
    val i: Iterator<*> = c.iterator()
    if (!i.hasNext()) return a
    var r: Array<Any?> = arrayOfNulls<Any?>(s)
    var count: Int = 0
    while (true) {
      r[count++] = i.next()
      if (count >= r.size) {
        if (!i.hasNext()) return r
        // the collection yielded more elements than its size reported: grow by half
        var newSize: Int = 3 * count + 1 ushr 1
        if (newSize <= count) {
          if (count >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
          newSize = Int.MAX_VALUE - 2
        }
        r = r.copyOf(newSize)
      } else {
        if (!i.hasNext()) {
          // Fewer elements than reported: trim to the count actually read.
          r = r.copyOf(count)
          break
        }
      }
    }
    return r
  }
  
  @JvmStatic
  fun a(c: Collection<*>, z: Array<Any?>): Array<Any?> {
    val s: Int = c.size
    if (s == 0) {
      // When z has room, the slot after the last element is set to null.
      if (z.isNotEmpty()) z[0] = null
      return z
    }
    val i: Iterator<*> = c.iterator()
    var j: Int = 0
    if (!i.hasNext()) {
      if (z.isNotEmpty()) z[0] = null
      return z
    }
    var r: Array<Any?> =
      if (s <= z.size) z else ReflectArray.newInstance(z.javaClass.componentType, s) as Array<Any?>
    while (true) {
      r[j++] = i.next()
      if (j >= r.size) {
        if (!i.hasNext()) return r
        // the collection yielded more elements than its size reported: grow by half
        var newSize: Int = 3 * j + 1 ushr 1
        if (newSize <= j) {
          if (j >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
          newSize = Int.MAX_VALUE - 2
        }
        r = r.copyOf(newSize)
      } else {
        if (!i.hasNext()) {
          // A grown or new array is trimmed; z keeps its length, with null marking the end.
          if (r !== z) return r.copyOf(j)
          z[j] = null
          return z
        }
      }
    }
  }
}
