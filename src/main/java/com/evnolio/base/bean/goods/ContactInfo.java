package com.evnolio.base.bean.goods;

import java.io.Serializable;

/**
 * Item of Contacts (a contact list answer that no screen requests); no field of it is read.
 */
public class ContactInfo implements Serializable {
}
