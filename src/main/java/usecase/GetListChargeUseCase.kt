package usecase

import base.repository.vehicle.VehicleRepository

/** The charging-session list, read through [repository]. */
class GetListChargeUseCase(val repository: VehicleRepository)
