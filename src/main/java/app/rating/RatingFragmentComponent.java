package app.rating;

/** The fragment component as HiltRatingFragment sees it: RatingBottomSheetFragment has no injected members. */
public interface RatingFragmentComponent {
}
