/*
 * Builds MenuHelpViewModel from two help view models the caller supplies, so every
 * MenuHelpViewModel it creates gets the same FaqTopQuestionsViewModel and ContactInfoViewModel
 * instances.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModel

class MenuHelpViewModelFactory(
    private val faqTopQuestionsViewModel: FaqTopQuestionsViewModel,
    private val contactInfoViewModel: ContactInfoViewModel,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted, so a subclass or any other ViewModel class falls
        // through to the exception below.
        if (modelClass == MenuHelpViewModel::class.java) {
            return MenuHelpViewModel(faqTopQuestionsViewModel, contactInfoViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
