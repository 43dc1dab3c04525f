// Substituto da anotação da biblioteca externa de diálogos de progresso
// (br.gov.serpro.comum.progresso), que nenhum repositório público fornece.
// Traz só os elementos que este projeto usa; não exibe progresso algum.
package br.gov.serpro.comum.progresso;

public @interface ProgressMessage {
	String title();
	String message();
	String key();
}
