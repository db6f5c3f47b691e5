package repository

import base.repository.vehicle.VehicleRepository

/** Hands the EV screen its charging-session [repository]. */
class ChargeRepositoryHolder(val repository: VehicleRepository)
