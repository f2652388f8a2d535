/*
 * Value type for one pager tab, pairing a display name with a category id. equals and hashCode
 * both use the two fields, so two tabs with the same name but different ids are not equal.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTab {
    public final int categoryId;
    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryTab)) {
            return false;
        }
        CategoryTab categoryTab = (CategoryTab) obj;
        int i = categoryTab.categoryId;
        if (this.categoryId != i) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryTab.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the name hash to 31 times the id hash. This stays consistent with equals because
        // both read the same two fields.
        return this.name.hashCode() + (Integer.hashCode(this.categoryId) * 31);
    }

    @Override
    public final String toString() {
        return "Table(id=" + this.categoryId + ", name=" + this.name + ")";
    }

    public CategoryTab(String name, int i) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = i;
        this.name = name;
    }
}
