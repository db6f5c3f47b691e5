package app.usecase

/**
 * Single-method task that takes a gl.i_2 and returns an Object.
 * (The Kotlin form of the decompiled SuspendTask.java: a suspend function that gives a T.)
 */
interface SuspendTask<T> {
    suspend fun execute(): T
}
