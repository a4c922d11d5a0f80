/*
 * Defines the shop module's service interface, which the shop repository instantiates.
 */
package com.lorrevel.module_shop.net

interface ApiService {

}
