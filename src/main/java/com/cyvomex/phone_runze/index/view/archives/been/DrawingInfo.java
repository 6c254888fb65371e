/*
 * Serializable two-level record: a project name plus a list of child entries, each with a file
 * name, contact name, telephone, creation time kept as text, and an int file id. The setters store
 * the references they are given, so the caller and this object share the same list. The nested
 * static class stands alone and is serialized along with its parent.
 */
package com.cyvomex.phone_runze.index.view.archives.been;

import java.io.Serializable;
import java.util.List;

public class DrawingInfo implements Serializable {
    private String projectName;
    /**
     * Null until setChildData runs, so readers must handle null as well as an empty list.
     */
    private List<ChildDataBean> childData;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<ChildDataBean> getChildData() {
        return childData;
    }

    public void setChildData(List<ChildDataBean> childData) {
        this.childData = childData;
    }

    public static class ChildDataBean implements Serializable {
        private String fileName;
        private String tel;
        private String createTime;
        private String linkMan;
        /**
         * Primitive int, so an entry whose id was never set reads 0 rather than null.
         */
        private int fileId;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }
    }
}
