package app.rating

import app.rating2.RatingSource

/** Sends the driver's rating of a customer; its caller reaches the repository directly. */
class RatingUseCase(val repository: RatingSource)
