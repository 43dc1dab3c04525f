/*
 * JAXB root-bound bean whose two Date fields use different adapters, letting tests check both date
 * formats in one document.
 */
package lanrenor.teste;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lanrenor.BrDateAdapter;
import lanrenor.IsoDateAdapter;

@XmlRootElement
public class Pessoa {

	public String nome;

	@XmlJavaTypeAdapter(BrDateAdapter.class)
	public Date nascimento;

	@XmlJavaTypeAdapter(IsoDateAdapter.class)
	public Date cadastro;
}
