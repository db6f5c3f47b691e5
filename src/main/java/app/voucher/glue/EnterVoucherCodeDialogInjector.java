package app.voucher.glue;

/** The fragment component as HiltBaseVoucherFragment sees it: EnterVoucherCodeDialog has no injected members. */
public interface EnterVoucherCodeDialogInjector {
}
