package app.language.db;

import s6.n_2;
import s6.t_2;

public final class LanguageUpdateStatement extends t_2 {
    @Override
    public final String c() {
        // Parameters bind in this order: value, version, keyId, lang.
        return "UPDATE 'language' SET value = ?, version = ?  WHERE keyId = ? AND lang = ?";
    }

    public LanguageUpdateStatement(n_2 roomDatabase) {
        super(roomDatabase);
    }
}
