/*
 * Declares an empty network service interface with no endpoint methods.
 */
package com.lorrevel.module_find.net

interface ApiService
