package charging

import base.repository.vehicle.VehicleRepository

/** The paged charging history, read through [repository]. */
class ListChargeUseCase(val repository: VehicleRepository)
