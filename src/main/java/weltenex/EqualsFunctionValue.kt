package weltenex

import app.ui4.EqualsFunction1 as EqualsLambda

/** app.ui4's EqualsFunction1 instance, under the class's name, for ConfirmPinJob, which passes it as a value. */
@Suppress("UNCHECKED_CAST")
val EqualsFunction1: (Any?, Any?) -> Boolean = EqualsLambda.INSTANCE as (Any?, Any?) -> Boolean
