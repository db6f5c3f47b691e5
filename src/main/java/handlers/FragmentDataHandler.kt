package handlers

/** The merged fragment result callback under the name the withdraw screen uses (kind 3: the bank account). */
typealias FragmentDataHandler = history.FragmentResultCallback
