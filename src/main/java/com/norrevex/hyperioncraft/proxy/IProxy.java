/*
 * Declares init, the single setup hook that each side's proxy implements.
 */
package com.norrevex.hyperioncraft.proxy;

public interface IProxy {

    public abstract void init();

}
