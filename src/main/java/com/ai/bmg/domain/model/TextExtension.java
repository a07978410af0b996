/*
 * Extension point whose default is a fixed piece of text.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class TextExtension extends Extension {
	
	private String defaultText;
}
