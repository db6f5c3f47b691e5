/*
 * Two-level ordering for AddressFavorite values. The wrapped usage-count comparator decides first,
 * and only an exact tie falls through to comparing timeAdd.
 */
package address.favorite;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import net.zallerel.driver.base.entity.AddressFavorite;

public final class FavoriteChainedComparator<T> implements Comparator {
    public final FavoriteNameComparator $primaryComparator;

    public FavoriteChainedComparator(FavoriteNameComparator favoriteNameComparator) {
        this.$primaryComparator = favoriteNameComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {

        // Elements must be AddressFavorite instances, because both the wrapped comparator and the
        // tie-break cast without checking.
        int primaryComparatorResult = this.$primaryComparator.compare(obj, obj2);

        if (primaryComparatorResult != 0) {
            return primaryComparatorResult;
        }

        // Ties are broken by the most recently added favorite first
        return ComparisonsKt.compareValues(
                Long.valueOf(((AddressFavorite) obj2).getTimeAdd()),
                Long.valueOf(((AddressFavorite) obj).getTimeAdd())
        );
    }
}
