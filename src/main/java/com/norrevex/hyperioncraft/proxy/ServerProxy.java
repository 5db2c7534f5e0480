/*
 * Server-side proxy whose init does nothing, while all rendering setup lives in ClientProxy.
 */
package com.norrevex.hyperioncraft.proxy;

public class ServerProxy extends CommonProxy {
    @Override
    public void init() {

    }
}
