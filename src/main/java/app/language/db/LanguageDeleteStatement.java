package app.language.db;

import s6.n_2;
import s6.t_2;

public final class LanguageDeleteStatement extends t_2 {
    @Override
    public final String c() {
        // Removes every row of one language. A NULL parameter matches no row.
        return "DELETE FROM 'language' WHERE lang = ?";
    }

    public LanguageDeleteStatement(n_2 roomDatabase) {
        super(roomDatabase);
    }
}
