/*
 * Orders AddressFavorite values by usage count, largest first, because b's count is compared
 * against a's. For example, counts 7 and 2 give 7 first.
 */
package address.favorite;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import net.zallerel.driver.base.entity.AddressFavorite;

public final class FavoriteNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((AddressFavorite) b).getUsageCount(),
                ((AddressFavorite) a).getUsageCount());
    }
}
