/*
 * Implements () -> Unit with an empty invoke, so every call returns immediately without effect.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

/**
 * Shared no-op callback; an object keeps one instance, so the lambda stays equal across
 * recompositions.
 */
private object ScreenContentNoOpCallback : () -> Unit
{
    override fun invoke()
    {
    }
}
