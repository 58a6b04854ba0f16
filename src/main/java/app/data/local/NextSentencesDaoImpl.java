package app.data.local;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NextSentencesDaoImpl implements NextSentencesDao {
  public final f.u.h_2 database;

  public final f.u.c<NextSentencesEntity> insertionAdapter;

  public final f.u.l_2 deleteStatement;

  public NextSentencesDaoImpl(f.u.h_2 database) {
    this.database = database;
    this.insertionAdapter = new f.u.c<NextSentencesEntity>(database) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next _id; any other id is
        // inserted as given, and a duplicate aborts the insert.
        return "INSERT OR ABORT INTO `last_sentence_list` (`_id`,`sentence_id`,`name`,`sub_sentence_id`,`desc`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(f.w.a.f.f_2 stmt, NextSentencesEntity value) {
        stmt.b.bindLong(1, value.id);
        stmt.b.bindLong(2, value.sentencesId);
        if (value.name == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.name);
        }
        stmt.b.bindLong(4, value.subSentenceId);
        if (value.desc == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, value.desc);
        }
      }
    };
    this.deleteStatement = new f.u.l_2(database) {
      @Override
      public String c() {
        // No WHERE clause, so every row of last_sentence_list is removed.
        String _query = "DELETE FROM last_sentence_list";
        return _query;
      }
    };
  }

}
