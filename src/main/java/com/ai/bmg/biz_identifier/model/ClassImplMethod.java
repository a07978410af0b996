/*
 * Method of a class implementation, told apart from script methods by discriminator.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

@Entity
public class ClassImplMethod extends ImplMethod {
}
