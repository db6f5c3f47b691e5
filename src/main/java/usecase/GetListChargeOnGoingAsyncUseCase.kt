package usecase

import base.repository.vehicle.VehicleRepository

/** The ongoing charging sessions as a flow: [repository]'s getListChargeOnGoingAsync. */
class GetListChargeOnGoingAsyncUseCase(val repository: VehicleRepository)
