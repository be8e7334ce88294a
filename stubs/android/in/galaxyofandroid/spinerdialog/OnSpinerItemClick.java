// Stand-in for the searchable spinner dialog library (not served by any registry): the pick callback.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    /** position is the item's index in the list the dialog was given, whatever the filter showed. */
    void onClick(String item, int position);
}
