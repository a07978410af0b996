/*
 * Implementation that supplies fixed text content for its extension.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class TextExtImpl extends ExtsionImpl {
	
	private String textContent;
}
