/*
 * Shared base for both proxies that adds nothing, leaving init to subclasses.
 */
package com.norrevex.hyperioncraft.proxy;

public abstract class CommonProxy implements IProxy {

}
