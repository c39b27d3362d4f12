// Stand-in for StickyDecoration (com.gavin.com.library:stickyDecoration, not served): OnGroupClickListener, told a tap on a header: the group's first position and the id of the
// header's child view under the tap (the header's own id when no child with an id is there).
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
  void onClick(int position, int id);
}
