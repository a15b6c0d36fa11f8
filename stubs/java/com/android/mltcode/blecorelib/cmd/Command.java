// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) command wrapper: one packet for the band.
package com.android.mltcode.blecorelib.cmd;

public class Command {
    private static int next;

    public byte[] data;
    public Object tag;

    public static Command newInstance() {
        Command command = new Command();
        command.tag = ++next;
        return command;
    }
}
