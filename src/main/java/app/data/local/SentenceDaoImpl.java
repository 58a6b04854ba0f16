package app.data.local;

/**
 * Holds the database and the insert adapter that the insert and query callables use.
 */
public final class SentenceDaoImpl implements SentenceDao {
    public final f.u.h_2 database;
    public final f.u.c<Sentence> insertionAdapter;

    public SentenceDaoImpl(f.u.h_2 __db) {
        this.database = __db;
        this.insertionAdapter = new f.u.c<Sentence>(__db) {
            @Override
            public String c() {
                // With INSERT OR REPLACE, a row that conflicts on a unique key overwrites the old
                // row instead of failing. The column order fixes the bind indexes 1 to 8 below.
                return "INSERT OR REPLACE INTO `sentence_list` (`sentence_id`,`name`,`desc`,`videoKey`,`about`,`subSentenceId`,`iconResId`,`isReachLastSubSentence`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f.w.a.f.f_2 stmt, Sentence value) {
                // Bind indexes are 1-based and follow the column list in the statement.
                stmt.b.bindLong(1, (long) value.sentenceId);
                // A null string is stored as SQL NULL, which the query side cannot turn back into
                // a Sentence.
                if (value.name == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.name);
                }
                if (value.desc == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.desc);
                }
                if (value.videoKey == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.videoKey);
                }
                if (value.about == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.about);
                }
                stmt.b.bindLong(6, (long) value.subSentenceId);
                stmt.b.bindLong(7, (long) value.iconResId);
                // Stored as 1 or 0. The query reads any nonzero value as true.
                stmt.b.bindLong(8, value.isReachLastSubSentence ? 1 : 0);
            }
        };
    }
}
