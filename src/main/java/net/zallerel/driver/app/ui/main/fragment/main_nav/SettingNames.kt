package net.zallerel.driver.app.ui.main.fragment.main_nav

import net.zallerel.driver.base.entity.Setting

/** The driver's operation status under the name StopStreamAirportQueue logs it as "operation_status". */
internal val Setting.grpc: String? get() = status
