/*
 * Declares ShiftCheckerService as a class with no body or members.
 */
package com.syvinor.restaurants.services

class ShiftCheckerService
