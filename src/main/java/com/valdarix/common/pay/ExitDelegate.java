/*
 * A one-method callback, so a game can pass it as a lambda, as the tests do.
 */
package com.valdarix.common.pay;

/**
 * Told by VALDARIXConfigure.exit when the pay module does not handle exit: the game shows its own exit dialog.
 */
public interface ExitDelegate {
    void showExit();
}
