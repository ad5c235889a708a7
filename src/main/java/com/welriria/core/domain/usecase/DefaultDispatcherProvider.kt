/*
 * Supplies the standard coroutine dispatchers for main, CPU-bound and IO work.
 */
package com.welriria.core.domain.usecase

import kotlinx.coroutines.Dispatchers

object DefaultDispatcherProvider: DispatcherProvider {
    override val main = Dispatchers.Main
    override val default = Dispatchers.Default
    override val io = Dispatchers.IO
}
