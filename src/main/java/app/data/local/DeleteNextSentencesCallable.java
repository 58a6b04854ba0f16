/*
 * Empties last_sentence_list in one transaction with the shared DELETE statement of
 * NextSentencesDaoImpl, and hands that statement back after every run, whether the run succeeds or
 * throws.
 */
package app.data.local;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * This class deletes all rows of last_sentence_list inside a transaction.
 *
 */
public class DeleteNextSentencesCallable implements Callable<Void> {
  public final NextSentencesDaoImpl dao;

  public DeleteNextSentencesCallable(NextSentencesDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Void call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
    } catch (Throwable e) {
      dao.database.endTransaction();
      dao.deleteStatement.release(_stmt);
      throw e;
    }
    dao.database.endTransaction();
    // hand the shared statement back
    SharedSQLiteStatement deleteStatement = dao.deleteStatement;
    deleteStatement.release(_stmt);
    return null;
  }
}
