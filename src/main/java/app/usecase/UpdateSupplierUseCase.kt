/*
 * Saves supplier data, then reads the supplier document and wraps it in Resource.Success; an error
 * from either call becomes Resource.Error through NetworkUtils.unwrapError.
 */
package app.usecase

import account.repository.async.AccountDataSource
import app.core.queue.Resource
import app.request.NetworkUtils
import net.zallerel.driver.base.entity.UpdateSupplierParam

class UpdateSupplierUseCase(
    private val accountRepository: AccountDataSource,
) {
    class Param(
        val supplier: UpdateSupplierParam
    )

    suspend fun execute(param: Param) = try {
        /**
         * If updateSupplier throws, getSupplierDocument is never called.
         */
        accountRepository.updateSupplier(param.supplier)
        Resource.Success(accountRepository.getSupplierDocument())
    } catch(error: Throwable) {
        Resource.Error(NetworkUtils.unwrapError(error))
    }
}
