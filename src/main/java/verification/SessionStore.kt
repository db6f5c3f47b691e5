package verification

import account.repository.async.AccountDataSource

/** The face enrolment of this session: the account it goes through. */
class SessionStore(val accountRepo: AccountDataSource)
