/*
 * Wraps a browse result, either a container or an item, together with the service it came from. It
 * records which kind it holds so the typed getters know when the cast is valid. Equality compares
 * the id copied from the wrapped object at construction.
 */
package org.teleal.cling.support.model;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

/**
 * 内容列表数据类 {content:容器或目录,service：服务,id:id}
 */
public class ContentItem {

    private Service service;
    private DIDLObject content;
    private Boolean isContainer;
    private Device device;

    private String id;

    /**
     * 容器或目录
     */
    public ContentItem(Container container, Service service) {
        this.service = service;
        this.content = container;
        // The id is read immediately, so passing a null container fails here.
        this.id = container.getId();
        this.isContainer = true;
    }

    public ContentItem(Item item, Service service) {
        this.service = service;
        this.content = item;
        this.id = item.getId();
        this.isContainer = false;
    }

    @Override
    public String toString() {
        return content.getTitle();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ContentItem item = (ContentItem) o;
        return id.equals(item.id);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    public Container getContainer() {
        // Returns null instead of casting when the wrapped object is the other kind; getItem
        // mirrors this.
        return isContainer ? (Container) content : null;
    }

    public Item getItem() {
        return isContainer ? null : (Item) content;
    }

    public Service getService() {
        return service;
    }

    public Boolean isContainer() {
        return isContainer;
    }

}
