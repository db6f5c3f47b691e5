package usecase

import app.promotion.PromotionRepository

/** The vouchers the customer of a trip may use on its fee. */
class ListVoucherUseCase(val repository: PromotionRepository)
