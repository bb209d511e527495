/*
 * Holds one mutable challenge_rule string, compared by value as a data class.
 */
package com.jaldador.netword.bean

data class ChallengeRule(var challenge_rule: String)
