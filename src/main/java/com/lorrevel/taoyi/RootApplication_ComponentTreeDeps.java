/*
 * Declares an empty class, visible only within com.lorrevel.taoyi.
 */
package com.lorrevel.taoyi;

class RootApplication_ComponentTreeDeps {
}
