// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): CancelAdapt, the marker an activity
// implements to keep the system density instead of AutoSize's adapted one. Nothing here adapts density,
// so every screen already keeps it.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
