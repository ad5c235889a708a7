/*
 * Captures GogoNavigator as a Kodein runtime type token via a TypeReference subclass.
 */
package com.alsavex.gogo

import org.kodein.type.TypeReference

class CoreModuleSingletonGogoNavigator : TypeReference<GogoNavigator>()
