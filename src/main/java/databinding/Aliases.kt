package databinding

// The names under which screens and adapters know these bindings; each layout has one binding class.

/** fragment_payment_viet_qr */
typealias AbstractPaymentBinding = app.ui.binding3.AbstractPaymentBinding2

/** chat_activity */
typealias ChatActivityBinding = app.ui.binding3.ProgressBinding2

/** dialog_confirm_logout_account */
typealias DialogConfirmLogoutAccountBinding = app.ui.binding3.ProgressBinding

/** fragment_ev_charging */
typealias FragmentEvChargingBinding = app.ui.binding3.TwoViewBinding

/** fragment_list */
typealias FragmentListBinding = app.ui.binding3.SearchListBaseBinding

/** fragment_trip_cancel */
typealias FragmentTripCancelBinding = app.ui.binding3.AbstractRecyclerBinding2

/** rv_item_key_value */
typealias RvItemKeyValueBinding = app.ui.binding3.ItemKeyValueBinding

/** rv_item_notification */
typealias RvItemNotificationBinding = app.ui.binding3.InfoBaseBinding

/** rv_item_setting_switch */
typealias RvItemSettingSwitchBinding = app.ui.binding3.SwitchItemBinding

/** rv_item_trip_cancel */
typealias RvItemTripCancelBinding = app.ui.binding3.CardItemBinding

/** rv_item_trip_note */
typealias RvItemTripNoteBinding = app.ui.binding3.ExpandableTextBinding

/** rv_item_address */
typealias TwoTextItemBinding = app.ui.binding3.TwoTextItemBinding2
