package app.data.local;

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
    final f.w.a.f.f_2 _stmt = dao.deleteStatement.a();
    dao.database.c();
    try {
      _stmt.a();
      dao.database.g();
    } catch (Throwable e) {
      dao.database.d();
      dao.deleteStatement.a(_stmt);
      throw e;
    }
    dao.database.d();
    // hand the shared statement back
    f.u.l_2 deleteStatement = dao.deleteStatement;
    if (_stmt == deleteStatement.c) {
      deleteStatement.a.set(false);
    }
    return null;
  }
}
