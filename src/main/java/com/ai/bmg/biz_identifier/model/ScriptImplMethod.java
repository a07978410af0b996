/*
 * Method of a script implementation, told apart from class methods by discriminator.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

@Entity
public class ScriptImplMethod extends ImplMethod {
}
