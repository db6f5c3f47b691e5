package app.ui.observers;

/** The fragment component as HiltBaseBottomSheet sees it: OrderHistoryChildFragment has no injected members. */
public interface BottomSheetComponent {
}
