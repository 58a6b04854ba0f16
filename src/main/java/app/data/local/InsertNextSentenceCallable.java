package app.data.local;

import java.util.concurrent.Callable;

/**
 * This class inserts a {@link NextSentencesEntity} into last_sentence_list inside a transaction.
 *
 */
public class InsertNextSentenceCallable implements Callable<Void> {
  public final NextSentencesDaoImpl dao;

  public final NextSentencesEntity entity;

  public InsertNextSentenceCallable(NextSentencesDaoImpl dao, NextSentencesEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Void call() throws Exception {
    // endTransaction() sits in finally so it runs even when the insert throws; setTransactionSuccessful() is reached only after the
    // insert has returned.
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
